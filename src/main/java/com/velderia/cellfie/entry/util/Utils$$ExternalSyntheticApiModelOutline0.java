/*
 * Declares an empty final class in the util package with no members.
 */
package com.velderia.cellfie.entry.util;

public final class Utils$$ExternalSyntheticApiModelOutline0
{
}
