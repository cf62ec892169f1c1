/*
 * Request body wrapping a list of synchronized plugin payment models under datas.
 */
package com.renlanex.pos.api.vo.synchronize.request;

import com.renlanex.pos.api.vo.synchronize.model.SynPluginPayModel;

import java.util.List;

public class PluginPayRequest {
    public List<SynPluginPayModel> datas;
}
