/*
 * Callback that receives one item of type T and its int position.
 */
package com.dorronex.xblbook.adapter.base;

public interface OnItemClickListener<T> {

    void onItemClick( T data, int pos);
}
