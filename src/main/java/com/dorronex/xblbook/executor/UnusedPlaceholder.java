/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.dorronex.xblbook.executor;

class UnusedPlaceholder {
}
