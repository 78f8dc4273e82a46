package com.dorronex.xblbook.network;

import com.dorronex.xblbook.bean.BannerDataBean;
import com.dorronex.xblbook.bean.ColdStarBean;
import com.dorronex.xblbook.bean.CollectionDataBean;
import com.dorronex.xblbook.bean.CompletedListBean;
import com.dorronex.xblbook.bean.HomeBannerBean;
import com.dorronex.xblbook.bean.HomeListBean;
import com.dorronex.xblbook.bean.PictureBookBean;
import com.dorronex.xblbook.bean.PictureBookListBean;
import com.dorronex.xblbook.bean.TopicDataBean;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Home-screen endpoints. Every call is a form-encoded POST, so ParamsInterceptor puts the common
 * parameters into each body. Most calls send an auth field, but getCollectionContent sends only
 * configid. getBookList sends its page argument under the key page. getCompletedList sends
 * mtime under the key time.
 */
public interface HomeService {
    /**
     * 获取首页轮播图
     */
    @FormUrlEncoded
    @POST("/banner/getContent.app")
    Flowable<HomeBannerBean> getBanner(@Field("auth") String auth);

    /**
     * 获取首页书籍列表
     */
    @FormUrlEncoded
    @POST("/book/getList.app")
    Flowable<HomeListBean> getBookList(@Field("auth") String auth, @Field("page") int page);


    /**
     * 获取已完结图册列表
     */
    @FormUrlEncoded
    @POST("/book/getListByMtime.app")
    Flowable<CompletedListBean> getCompletedList(@Field("auth") String auth, @Field("time") long mtime);

    /**
     *  获取绘本信息
     */
    @FormUrlEncoded
    @POST("/home/getBookContent.app")
    Flowable<PictureBookBean> getBookContent(@Field("auth") String auth, @Field("bookid") String bookid );

    /**
     *  获取冷启动知识链接
     */
    @FormUrlEncoded
    @POST("/address/getKnowledgeHref.app")
    Flowable<ColdStarBean> getKnowledgeLinks (@Field("auth") String auth);

    /**
     * 专题推荐
     */
    @FormUrlEncoded
    @POST("/home/getRecommendList.app")
    Flowable<TopicDataBean> getRecommendList(@Field("auth") String auth);


    /**
     * 获取收藏内容
     */
    @FormUrlEncoded
    @POST("/home/getContent.app")
    Flowable<CollectionDataBean> getCollectionContent(@Field("configid") String configId);

    /**
     * 获取绘本列表
     */
    @FormUrlEncoded
    @POST("/home/getList.app")
    Flowable<PictureBookListBean> getPictureBookList(@Field("auth") String auth);

    /**
     * 首页轮播图列表
     */
    @FormUrlEncoded
    @POST("/home/getBannerList.app")
    Flowable<BannerDataBean> getBannerList(@Field("auth") String auth);
}
