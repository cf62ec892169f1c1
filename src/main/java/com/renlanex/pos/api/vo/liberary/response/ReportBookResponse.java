/*
 * Extends BaseResponse with one nested DatasBean that bundles five integer counters and a list of
 * BorrowBook entries. Unlike the sibling responses, the payload is private and is reached through
 * getDatas and setDatas. DatasBean likewise exposes each of its fields only through a plain getter
 * and setter, with no checks. The counters default to zero and the list to null when they are
 * never set.
 */
package com.renlanex.pos.api.vo.liberary.response;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.model.BorrowBook;

import java.util.List;

public class ReportBookResponse extends BaseResponse {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Declared static, so an instance can be created without an enclosing ReportBookResponse.
     */
    public static class DatasBean {
        /**
         * These counters are primitive ints, so a missing value reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int noReturnBookNow;
        private int overdueBookNow;
        private int borrowBookSum;
        private int borrowReaderSum;
        private int borrowOverdueBookSum;
        /**
         * This field is null, not empty, when no list was set, so callers that iterate it should
         * check it first.
         */
        private List<BorrowBook> bookBorrowInfoList;


        public int getNoReturnBookNow() {
            return noReturnBookNow;
        }

        public void setNoReturnBookNow(int noReturnBookNow) {
            this.noReturnBookNow = noReturnBookNow;
        }

        public int getOverdueBookNow() {
            return overdueBookNow;
        }

        public void setOverdueBookNow(int overdueBookNow) {
            this.overdueBookNow = overdueBookNow;
        }

        public int getBorrowBookSum() {
            return borrowBookSum;
        }

        public void setBorrowBookSum(int borrowBookSum) {
            this.borrowBookSum = borrowBookSum;
        }

        public int getBorrowReaderSum() {
            return borrowReaderSum;
        }

        public void setBorrowReaderSum(int borrowReaderSum) {
            this.borrowReaderSum = borrowReaderSum;
        }

        public int getBorrowOverdueBookSum() {
            return borrowOverdueBookSum;
        }

        public void setBorrowOverdueBookSum(int borrowOverdueBookSum) {
            this.borrowOverdueBookSum = borrowOverdueBookSum;
        }

        public List<BorrowBook> getBookBorrowInfoList() {
            return bookBorrowInfoList;
        }

        public void setBookBorrowInfoList(List<BorrowBook> bookBorrowInfoList) {
            this.bookBorrowInfoList = bookBorrowInfoList;
        }


    }
}
