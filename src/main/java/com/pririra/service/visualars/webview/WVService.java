/*
 * An empty class with no members or behavior.
 */
package com.pririra.service.visualars.webview;

public class WVService {
}
