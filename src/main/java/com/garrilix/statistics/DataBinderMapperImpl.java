/*
 * A data binding mapper for this package that adds nothing to EmptyBinderMapper.
 */
package com.garrilix.statistics;

import com.brivalio.v.show.databinding.EmptyBinderMapper;

public class DataBinderMapperImpl extends EmptyBinderMapper {
}
