package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.ReaderInfo;

import java.util.List;

public class ReportReaderResponse extends BaseResponse {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * Reader counts of the report, and the readers of the requested page.
     */
    public static class DatasBean {
        public int readerAllSum;
        public int newReaderSum;
        public List<ReaderInfo> bookReaderInfoList;
    }
}
