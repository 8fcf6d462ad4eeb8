/*
 * Mapper for this package that takes all of EmptyBinderMapper's empty answers without overriding
 * any.
 */
package com.brivalio.pay;

import com.brivalio.v.show.databinding.EmptyBinderMapper;

public class DataBinderMapperImpl extends EmptyBinderMapper {
}
