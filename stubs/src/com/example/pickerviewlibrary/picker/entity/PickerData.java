// Stand-in for pickerviewlibrary (not served here): the cascading lists a TeaPickerView offers and the texts picked.
package com.example.pickerviewlibrary.picker.entity;

import java.util.List;
import java.util.Map;

public class PickerData {
    private List<String> firstDatas;
    private Map<String, List<String>> secondDatas;
    private Map<String, List<String>> thirdDatas;
    private String initSelectText = "";
    private final String[] texts = {"", "", "", ""};

    public void setFirstDatas(List<String> firstDatas) {
        this.firstDatas = firstDatas;
    }

    public void setSecondDatas(Map<String, List<String>> secondDatas) {
        this.secondDatas = secondDatas;
    }

    public void setThirdDatas(Map<String, List<String>> thirdDatas) {
        this.thirdDatas = thirdDatas;
    }

    public void setInitSelectText(String initSelectText) {
        this.initSelectText = initSelectText;
    }

    public String getInitSelectText() {
        return initSelectText;
    }

    // The choices at a level: the first list, then the lists keyed by the text picked one level up.
    public List<String> getDatas(int level) {
        if (level == 0) return firstDatas;
        Map<String, List<String>> map = level == 1 ? secondDatas : level == 2 ? thirdDatas : null;
        return map == null ? null : map.get(texts[level - 1]);
    }

    public String getText(int level) {
        return texts[level];
    }

    public void setText(int level, String text) {
        texts[level] = text;
        for (int i = level + 1; i < texts.length; i++) texts[i] = "";
    }

    public String getFirstText() {
        return texts[0];
    }

    public String getSecondText() {
        return texts[1];
    }

    public String getThirdText() {
        return texts[2];
    }

    public String getFourthText() {
        return texts[3];
    }
}
