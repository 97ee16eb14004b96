/*
 * Fetches an article of a given type through a single POST whose path segment comes from the
 * caller.
 */
package net.evmedor.retrofit.api;

import io.reactivex.rxjava3.core.Observable;

import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.ArticleRes;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ArticleService {
    /**
     * Retrofit URL-encodes the type argument into {type}, so "news" posts to api/v1/article/news.
     */
    String ARTICLE = ApiV1Service.API_V1 + "article/{type}";

    /**
     *获取文章
     */
    @POST(ARTICLE)
    Observable<ResponseResult<ArticleRes>> getArticle(@Path("type") String type, @Body NoParameterReq reqBody);

}
