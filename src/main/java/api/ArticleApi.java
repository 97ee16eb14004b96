/*
 * Fetches one article with a signed empty NoParameterReq through a new ArticleService.
 */
package api;

import app.network.RetrofitClient;

import io.reactivex.rxjava3.observers.DisposableObserver;

import net.evmedor.retrofit.api.ArticleService;
import net.evmedor.retrofit.bean.base.NoParameterReq;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.ArticleRes;

/** Agreement and policy articles by type (api/v1/article/{type}). */
public class ArticleApi {

    public ArticleService service() {
        return RetrofitClient.getInstance().createService(ArticleService.class);
    }

    /**
     * The type is given to the service method next to the request.
     */
    public DisposableObserver<ResponseResult<ArticleRes>> getArticle(String type, ApiCallback<ArticleRes> callback) {
        NoParameterReq req = new NoParameterReq();
        req.sign();
        return Requests.send(service().getArticle(type, req), callback);
    }
}
