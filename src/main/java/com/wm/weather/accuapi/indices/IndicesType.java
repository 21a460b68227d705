package com.wm.weather.accuapi.indices;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Index group ids of the daily indices request.
 */
@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface IndicesType {
}
