/*
 * Declares a public final class with no fields or methods.
 */
package com.selvolor.theme.paper;

public final class PaperConstants {
}
