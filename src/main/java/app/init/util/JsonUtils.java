package app.init.util;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.JsonProcessingException;

public class JsonUtils {

    /**
     * Declares the Jackson exception its callers catch; the conversion itself is fastjson's.
     */
    public static String toJson(Object object) throws JsonProcessingException {
        return JSON.toJSONString(object);
    }
}
