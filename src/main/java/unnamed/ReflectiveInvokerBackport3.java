/*
 * Empty final class that declares no fields, methods or constructors.
 */
package unnamed;

public final /* synthetic */ class ReflectiveInvokerBackport3 {
}
