/*
 * Declares the library endpoints: readers, books, borrowing, bookshelves, deposit and late-fee
 * payments, categories, repair and loss records, settings, book status and reports. Paths start
 * with pos/ instead of v1/, so they resolve under the same Retrofit base URL as the other services
 * but in a different subtree. Every method is a POST with a JSON Content-Type header and returns
 * an Observable. Several endpoints share one request type, so changing such a class alters the
 * body of every call that uses it.
 */
package com.renlanex.pos.api.protocol;

import com.renlanex.pos.api.vo.BaseResponse;
import com.renlanex.pos.api.vo.liberary.request.BookHistoryRequest;
import com.renlanex.pos.api.vo.liberary.request.BookInfoRequest;
import com.renlanex.pos.api.vo.liberary.request.BookMaintenanceRequest;
import com.renlanex.pos.api.vo.liberary.request.BookOnlinePayRequest;
import com.renlanex.pos.api.vo.liberary.request.BookStatusAddRequest;
import com.renlanex.pos.api.vo.liberary.request.BookStatusDeleteRequest;
import com.renlanex.pos.api.vo.liberary.request.BookshelfRequest;
import com.renlanex.pos.api.vo.liberary.request.BorrowBookRequest;
import com.renlanex.pos.api.vo.liberary.request.LiberaryCategoryAddRequest;
import com.renlanex.pos.api.vo.liberary.request.LiberaryCategoryEditRequest;
import com.renlanex.pos.api.vo.liberary.request.LiberaryCategoryRequest;
import com.renlanex.pos.api.vo.liberary.request.LiberarySettingRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBookHistoryItemRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBookHistoryRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBookInfoRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBookRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryBorrowBookRequest;
import com.renlanex.pos.api.vo.liberary.request.QueryOneReaderRequest;
import com.renlanex.pos.api.vo.liberary.request.ReaderEditRequest;
import com.renlanex.pos.api.vo.liberary.request.ReaderRequest;
import com.renlanex.pos.api.vo.liberary.response.BookHistoryResponse;
import com.renlanex.pos.api.vo.liberary.response.LiberarySettingResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryBookHistoryItemResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryBookHistoryResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryBookInfoResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryBookListResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryBookshelfResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryBorrowBookResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryLiberaryCategoryResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryReaderBorrowResponse;
import com.renlanex.pos.api.vo.liberary.response.QueryReaderResponse;
import com.renlanex.pos.api.vo.liberary.response.ReportBookResponse;
import com.renlanex.pos.api.vo.liberary.response.ReportReaderResponse;
import com.renlanex.pos.api.vo.pay.request.ChannelQueryRequest;
import com.renlanex.pos.api.vo.pay.request.PayQueryRequest;
import com.renlanex.pos.api.vo.pay.response.PayOrderResponse;
import com.renlanex.pos.api.vo.pay.response.PayQueryResponse;
import com.renlanex.pos.api.vo.report.request.ReportBookRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Paths carry no leading slash, so Retrofit appends them to the path of the base URL, which
 * Retrofit requires to end with a slash.
 */
public interface LiberaryProtocol {
    // 借阅证
    @Headers("Content-Type:application/json")
    @POST("pos/book/readerInfo/addReaderInfo")
    Observable<BaseResponse> addReader(@Body ReaderEditRequest request);

    /**
     * editReader posts the same ReaderEditRequest type as addReader above; only the path decides
     * whether a reader is created or updated.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/readerInfo/editReaderInfo")
    Observable<BaseResponse> editReader(@Body ReaderEditRequest request);

    /**
     * The reader list reuses QueryBookRequest, the same filter type as getBookList, and returns
     * QueryReaderResponse, the type getOneReader also returns.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/readerInfo/getReaderInfoList")
    Observable<QueryReaderResponse> getReader(@Body QueryBookRequest request);


    /**
     * A single-reader lookup parses into the same response type as the list, so callers read one
     * reader out of that shared type.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/readerInfo/getReaderInfo")
    Observable<QueryReaderResponse> getOneReader(@Body QueryOneReaderRequest request);

    /**
     * Current borrowings are queried with ReaderRequest, the same body type giveBack sends to
     * return a reader's deposit.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/readerInfo/getReaderBorrowInfoNow")
    Observable<QueryReaderBorrowResponse> getReaderBorrow(@Body ReaderRequest request);


    // 书籍管理
    @Headers("Content-Type:application/json")
    @POST("pos/book/info/addBookInfo")
    Observable<BaseResponse> addBookInfo(@Body BookInfoRequest request);

    /**
     * Add and edit share BookInfoRequest; the path alone selects create or update.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/info/editBookInfo")
    Observable<BaseResponse> editBookInfo(@Body BookInfoRequest request);

    @Headers("Content-Type:application/json")
    @POST("pos/book/info/getBookInfoList")
    Observable<QueryBookListResponse> getBookList(@Body QueryBookRequest request);

    /**
     * getBookInfo and deleteBookInfo send the same QueryBookInfoRequest type, so the body that
     * identifies a book for lookup has the same shape as the one for deletion.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/info/getBookInfo")
    Observable<QueryBookInfoResponse> getBookInfo(@Body QueryBookInfoRequest request);

    /**
     * Deletion returns only BaseResponse, so no book data comes back.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/info/deletedBookInfo")
    Observable<BaseResponse> deleteBookInfo(@Body QueryBookInfoRequest request);


    // 借阅
    @Headers("Content-Type:application/json")
    @POST("pos/book/borrowHistory/addBookBorrowHistory")
    Observable<BaseResponse> borrowBook(@Body BorrowBookRequest request);

    /**
     * Returning a book posts the same BorrowBookRequest type to the editBookBorrowHistory path,
     * whereas borrowing posts it to addBookBorrowHistory.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/borrowHistory/editBookBorrowHistory")
    Observable<BaseResponse> returnBook(@Body BorrowBookRequest request);

    // 书架管理
    @Headers("Content-Type:application/json")
    @POST("pos/bookshelf/info/getBookshelfInfoList")
    Observable<QueryBookshelfResponse> getBookshelf();

    /**
     * getBookshelf above takes no argument, so its POST carries no serialized body; add, edit and
     * delete all send BookshelfRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/bookshelf/info/addBookshelfInfo")
    Observable<BaseResponse> addBookshelf(@Body BookshelfRequest request);

    @Headers("Content-Type:application/json")
    @POST("pos/bookshelf/info/editBookshelfInfo")
    Observable<BaseResponse> editBookshelf(@Body BookshelfRequest request);

    @Headers("Content-Type:application/json")
    @POST("pos/bookshelf/info/deletedBookshelfInfo")
    Observable<BaseResponse> deleteBookshelf(@Body BookshelfRequest request);

    /**
     * Late-fee and deposit payments share BookOnlinePayRequest and return PayOrderResponse, the
     * same response type MemberProtocol.deposit returns.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/capitalFlow/payLateFeeForBook")
    Observable<PayOrderResponse> payLateFee(@Body BookOnlinePayRequest requestModel);

    @Headers("Content-Type:application/json")
    @POST("pos/book/capitalFlow/payDeposit")
    Observable<PayOrderResponse> payDeposit(@Body BookOnlinePayRequest requestModel);

    /**
     * payQuery and channelQuery sit under pos/v1/pay rather than pos/book and both parse into
     * PayQueryResponse. They differ in request type: PayQueryRequest here, and ChannelQueryRequest
     * for the lookup by channel trade number.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/v1/pay/query")
    Observable<PayQueryResponse> payQuery(@Body PayQueryRequest requestModel);

    @Headers("Content-Type:application/json")
    @POST("pos/v1/pay/queryByChannelTradeNo")
    Observable<PayQueryResponse> channelQuery(@Body ChannelQueryRequest requestModel);

    /**
     * Returning a deposit sends ReaderRequest rather than a payment request and yields only
     * BaseResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/capitalFlow/returnDeposit")
    Observable<BaseResponse> giveBack(@Body ReaderRequest requestModel);


    // 书籍类别
    @Headers("Content-Type:application/json")
    @POST("pos/book/category/addBookCategory")
    Observable<BaseResponse> addCategory(@Body LiberaryCategoryAddRequest requestModel);

    /**
     * Edit and delete share LiberaryCategoryEditRequest, while add uses its own
     * LiberaryCategoryAddRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/category/editBookCategory")
    Observable<BaseResponse> editCategory(@Body LiberaryCategoryEditRequest requestModel);

    @Headers("Content-Type:application/json")
    @POST("pos/book/category/deletedBookCategory")
    Observable<BaseResponse> deleteCategory(@Body LiberaryCategoryEditRequest requestModel);


    /**
     * The category list takes its own LiberaryCategoryRequest filter and none of the edit types.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/category/getBookCategoryList")
    Observable<QueryLiberaryCategoryResponse> getCategory(@Body LiberaryCategoryRequest requestModel);


    //报修报失

    @Headers("Content-Type:application/json")
    @POST("pos/book/status/getBookRepairStatusInfo")
    Observable<QueryBorrowBookResponse> queryRepairBook(@Body QueryBorrowBookRequest request);

    /**
     * queryRepairBook above and the four queries from here share QueryBorrowBookRequest and
     * QueryBorrowBookResponse. Only the path picks repair, repaired, lost, returned or borrowed
     * records, so one request object can be posted to any of them.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/status/getBookRepairedStatusInfo")
    Observable<QueryBorrowBookResponse> queryRepairedBook(@Body QueryBorrowBookRequest request);

    @Headers("Content-Type:application/json")
    @POST("pos/book/status/getBookLoseStatusInfo")
    Observable<QueryBorrowBookResponse> queryLossBook(@Body QueryBorrowBookRequest request);

    @Headers("Content-Type:application/json")
    @POST("pos/book/status/getBookReturnStatusInfo")
    Observable<QueryBorrowBookResponse> queryReturnBook(@Body QueryBorrowBookRequest request);

    @Headers("Content-Type:application/json")
    @POST("pos/book/status/getBookBorrowStatusInfo")
    Observable<QueryBorrowBookResponse> queryBorrowBook(@Body QueryBorrowBookRequest request);

    /**
     * addRepair, addLoss and editRepair all send BookMaintenanceRequest, and the path picks
     * whether a repair or loss record is added or a record is edited.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/maintenance/addBookMaintenanceRepair")
    Observable<BaseResponse> addRepair(@Body BookMaintenanceRequest request);


    /**
     * Repair and loss histories share QueryBookHistoryRequest and QueryBookHistoryResponse and
     * differ only by path.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/maintenance/getBookRepairHistory")
    Observable<QueryBookHistoryResponse> getBookRepairHistory(@Body QueryBookHistoryRequest requestModel);

    @Headers("Content-Type:application/json")
    @POST("pos/book/maintenance/getBookLosedHistory")
    Observable<QueryBookHistoryResponse> getBookLossHistory(@Body QueryBookHistoryRequest requestModel);

    @Headers("Content-Type:application/json")
    @POST("pos/book/maintenance/addBookMaintenanceLose")
    Observable<BaseResponse> addLoss(@Body BookMaintenanceRequest request);

    @Headers("Content-Type:application/json")
    @POST("pos/book/maintenance/editBookMaintenance")
    Observable<BaseResponse> editRepair(@Body BookMaintenanceRequest request);

    /**
     * Fetches one maintenance record through the getBookInfoByOrderNum path, returning a
     * QueryBookHistoryItemResponse instead of the history list type.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/maintenance/getBookInfoByOrderNum")
    Observable<QueryBookHistoryItemResponse> getBookMaintenanceHistoryItem(@Body QueryBookHistoryItemRequest request);

    //设置
    @Headers("Content-Type:application/json")
    @POST("pos/book/set/editBookSet")
    Observable<BaseResponse> setting(@Body LiberarySettingRequest requestModel);

    /**
     * getSetting takes no argument, so its POST sends no serialized body, while setting above
     * uploads a LiberarySettingRequest to editBookSet.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/set/getBookSet")
    Observable<LiberarySettingResponse> getSetting();

    /**
     * Adding and deleting a book status use separate request types, BookStatusAddRequest and
     * BookStatusDeleteRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/status/addBookStatus")
    Observable<BaseResponse> addBookStatus(@Body BookStatusAddRequest request);

    @Headers("Content-Type:application/json")
    @POST("pos/book/status/deletedBookStatus")
    Observable<BaseResponse> deletedBookStatus(@Body BookStatusDeleteRequest request);

    /**
     * Both report calls here take ReportBookRequest from the report package but parse into
     * different response types.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/report/getBookBorrowReport")
    Observable<ReportBookResponse> getBookBorrowReport(@Body ReportBookRequest request);

    @Headers("Content-Type:application/json")
    @POST("pos/book/report/getReaderSumReport")
    Observable<ReportReaderResponse> getReaderReport(@Body ReportBookRequest request);

    /**
     * The borrow-history report uses its own BookHistoryRequest and BookHistoryResponse, not the
     * shared report request.
     */
    @Headers("Content-Type:application/json")
    @POST("pos/book/report/getBookBorrowHistoryReport")
    Observable<BookHistoryResponse> getBookHistory(@Body BookHistoryRequest request);

}
