/*
 * Data binding mapper for this module; it adds nothing of its own.
 */
package com.example.library_mvvm;

import com.brivalio.v.show.databinding.EmptyBinderMapper;

/**
 * Everything comes unchanged from EmptyBinderMapper.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
