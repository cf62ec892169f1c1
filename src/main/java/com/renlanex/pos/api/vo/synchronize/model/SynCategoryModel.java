/*
 * Sync payload for a category, with a converter that turns a downloaded list into Category
 * entities one to one, keeping input order.
 */
package com.renlanex.pos.api.vo.synchronize.model;

import com.renlanex.pos.database.entity.sku.Category;

import java.util.ArrayList;
import java.util.List;

public class SynCategoryModel {
    public String id;
    public String name;
    public String parentId;
    public String dataFlag;
    public long version;
    public int level;

    public static List<Category> getCategory(List<SynCategoryModel> modelList) {
        List<Category> categories = new ArrayList<>();
        for (SynCategoryModel categoryModel : modelList) {
            Category category = new Category();
            category.name = categoryModel.name;
            category.id = categoryModel.id;
            category.parentId = categoryModel.parentId;
            // Sort is always reset to 0 because the payload has no ordering field to copy.
            category.sort = 0l;
            category.version = categoryModel.version;
            category.level = categoryModel.level;
            // Only the exact flag "D" marks a deleted row; any other value keeps it, and a null
            // dataFlag throws NullPointerException.
            category.deleted = categoryModel.dataFlag.equals("D");
            categories.add(category);
        }
        return categories;
    }
}
