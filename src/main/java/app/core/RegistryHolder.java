/*
 * Holds a single eagerly created Registry that getInstance always returns.
 */
package app.core;

public class RegistryHolder {

    public static final Registry instance = new Registry();

    public static Registry getInstance() {
        return instance;
    }
}
