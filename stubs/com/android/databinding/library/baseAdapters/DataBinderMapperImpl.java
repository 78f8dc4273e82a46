// Stand-in for com.android.databinding.library.baseAdapters.DataBinderMapperImpl (databinding adapters mapper, not in library 1.3.1).
package com.android.databinding.library.baseAdapters;

/**
 * A mapper of no layouts: it overrides nothing, so every lookup answers "unknown layout".
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
}
