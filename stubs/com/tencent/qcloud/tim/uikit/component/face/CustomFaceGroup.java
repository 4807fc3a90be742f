// Stand-in for Tencent IM's TUIKit (a messaging service that can't be had): a page of custom faces.
package com.tencent.qcloud.tim.uikit.component.face;

import java.util.ArrayList;
import java.util.List;

public class CustomFaceGroup {
    private int pageColumnCount;
    private int pageRowCount;
    private int faceGroupId;
    private String faceIconPath;
    private String faceIconName;
    /**
     * Settings and faces are only stored here; TUIKit's own class has getters to read them back.
     */
    private final List<CustomFace> faces = new ArrayList<>();

    public void setPageColumnCount(int pageColumnCount) {
        this.pageColumnCount = pageColumnCount;
    }

    public void setPageRowCount(int pageRowCount) {
        this.pageRowCount = pageRowCount;
    }

    public void setFaceGroupId(int faceGroupId) {
        this.faceGroupId = faceGroupId;
    }

    public void setFaceIconPath(String faceIconPath) {
        this.faceIconPath = faceIconPath;
    }

    public void setFaceIconName(String faceIconName) {
        this.faceIconName = faceIconName;
    }

    public void addCustomFace(CustomFace face) {
        faces.add(face);
    }
}
