/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.velderia.cellfie.entry.data.encryptedprefer;

public final /* synthetic */ class EncryptedPrefer$$ExternalSyntheticApiModelOutline0 {
}
