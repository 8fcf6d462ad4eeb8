/*
 * Data binding mapper for this module; it adds nothing of its own.
 */
package com.gaohua.common_business;

import com.brivalio.v.show.databinding.EmptyBinderMapper;

/**
 * Everything comes unchanged from EmptyBinderMapper.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
