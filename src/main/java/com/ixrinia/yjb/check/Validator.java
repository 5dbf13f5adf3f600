package com.ixrinia.yjb.check;

/**
 * 用于添加校验项
 */
public interface Validator {
    /**
     * check item 检验项
     *
     * @return 是否 valid 是  true  否  false
     */
    boolean isValid();
}
