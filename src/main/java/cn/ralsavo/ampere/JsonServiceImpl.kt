/*
 * Lets ARouter turn objects into JSON and back by passing every conversion to one Gson instance
 * created with the service. init needs no setup, so it does nothing.
 */
package cn.ralsavo.ampere

import android.content.Context
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * ARouter 的对象序列化服务：withObject 与 @Autowired 对象参数都经过它（Gson）
 */
class JsonServiceImpl : SerializationService {
    private val gson = Gson()

    override fun init(context: Context?) {
    }

    override fun object2Json(instance: Any?): String = gson.toJson(instance)

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T = gson.fromJson(input, clazz)

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T = gson.fromJson(input, clazz)
}
