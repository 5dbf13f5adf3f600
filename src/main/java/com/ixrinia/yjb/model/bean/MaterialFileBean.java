package com.ixrinia.yjb.model.bean;

/**
 * One generated document of an application (letter, agency, apply or bill file). It is handed to
 * the material fragments through their arguments, hence Serializable through BaseBean.
 */
public class MaterialFileBean extends BaseBean {

    /**
     * "0" when the document does not exist yet.
     */
    private String id;
    /**
     * "pdf" for a PDF; anything else is shown as an image.
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
