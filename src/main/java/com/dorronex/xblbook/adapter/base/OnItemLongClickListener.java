/*
 * Declares no methods; the adapter stores an instance of it through its setter.
 */
package com.dorronex.xblbook.adapter.base;

public interface OnItemLongClickListener<T> {
}
