/*
 * Declares appending text to a caller's StringBuilder, plus a flush operation.
 */
package com.selvolor.theme.paper.fragment;

public interface TextDumpable {
    void appendTo(StringBuilder sb);

    void flush();
}
