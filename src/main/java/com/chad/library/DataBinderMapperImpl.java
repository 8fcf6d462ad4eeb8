/*
 * Gives this package a data-binding mapper with no layouts of its own, taking all of its behaviour
 * from EmptyBinderMapper.
 */
package com.chad.library;

import com.brivalio.v.show.databinding.EmptyBinderMapper;

public class DataBinderMapperImpl extends EmptyBinderMapper {
}
