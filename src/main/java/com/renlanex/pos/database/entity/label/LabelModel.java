/*
 * Room entity describing a label layout, keyed by labelId, with BigDecimal width, height and gap,
 * a picture URL, a version and a deleted flag; LabelContent rows carry a labelId of the same type.
 */
package com.renlanex.pos.database.entity.label;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.math.BigDecimal;

@Entity
public class LabelModel {
    @PrimaryKey
    @NonNull
    public String labelId;
    public String name;
    public BigDecimal width;
    public BigDecimal height;
    public BigDecimal gap;
    public long version;
    public String pictureUrl;
    public boolean deleted;
}
