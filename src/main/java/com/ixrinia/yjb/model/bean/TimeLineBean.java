package com.ixrinia.yjb.model.bean;

/**
 * Reply of getLetterNodeList. The timeline itself is drawn from NodeInfoBean records. Nothing reads its payload: the envelope is ResponseInfo's.
 */
public class TimeLineBean extends ResponseInfo {
}
