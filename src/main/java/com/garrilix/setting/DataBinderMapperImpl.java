/*
 * A data binding mapper for this package that adds nothing to EmptyBinderMapper.
 */
package com.garrilix.setting;

import com.brivalio.v.show.databinding.EmptyBinderMapper;

public class DataBinderMapperImpl extends EmptyBinderMapper {
}
