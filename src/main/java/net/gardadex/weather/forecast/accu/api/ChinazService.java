package net.gardadex.weather.forecast.accu.api;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;

public interface ChinazService {

    /**
     * Raw page text holding the caller's public IP as {ip:'A.B.C.D',...}.
     */
    @GET("getip.aspx")
    Observable<ResponseBody> getIpPage();
}
