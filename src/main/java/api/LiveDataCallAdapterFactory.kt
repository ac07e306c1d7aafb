/*
 * Lets Retrofit service methods return LiveData: the factory accepts only return types shaped like
 * LiveData<ApiResult2<X>>, and hands the ApiResult2 type to LiveDataCallAdapter.
 */
package api

import androidx.lifecycle.LiveData
import com.elnovik.mod_base.http.LiveDataCallAdapter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

//处理@GET字段定义方法的时候，二次判断，当前返回是否是LiveData
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        //先判断get方法的返回值
        if (CallAdapter.Factory.getRawType(returnType) != LiveData::class.java) {
            // Returning null lets Retrofit move on to its other adapters for any return type that
            // is not LiveData.
            return null
        }
        //获取LiveData的泛型类型
        val observableType = CallAdapter.Factory.getParameterUpperBound(0, returnType as ParameterizedType)
        //获取第一个泛型类型
        val rawObservableType = CallAdapter.Factory.getRawType(observableType)
        // For example, LiveData<PageResult<X>> stops here with an IllegalArgumentException.
        require(rawObservableType == ApiResult2::class.java) { "type must be ApiResponse" }

        // For LiveData<ApiResult2<String>>, observableType is ApiResult2<String>, which passes
        // this cast.
        val bodyType = (observableType as? ParameterizedType)
            ?: throw IllegalArgumentException("resource must be parameterized")
        return LiveDataCallAdapter<Type>(bodyType)//自定义CallAdapter
    }

}
