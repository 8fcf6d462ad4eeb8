// Stand-in for JetpackMvvm's generated data binding mapper (library not served here): it has no layouts.
package me.hgj.jetpackmvvm;

import com.brivalio.v.show.databinding.EmptyBinderMapper;

public class DataBinderMapperImpl extends EmptyBinderMapper {
}
