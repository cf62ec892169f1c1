/*
 * Room entity for one printable element of a label, keyed by labelContentId, holding its content,
 * code height, narrow and wide settings, rotation, x/y position and scale, plus a version and a
 * deleted flag.
 */
package com.renlanex.pos.database.entity.label;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LabelContent {
    @PrimaryKey
    @NonNull
    public String labelContentId;
    public String labelId;
    public int type;//标签类型 5条形码 1文本 2矩阵二维码 3图片
    public String contentType;//7C语言的type
    public String content;

    public int codeHeight;
    public int codeNarrow;
    public int codeWide;
    public int codeRotation;
    public int xPosition;
    public int yPosition;
    public int xScale;
    public int yScale;
    public long version;
    public boolean deleted;
}
