/*
 * Loads shape descriptions from the bundled shape/shape.json asset on first use and offers them
 * both as a list and as a map keyed by file name. The map is built from getShapes, so asking for
 * the map first also loads the list. setShapes and setShapeMap let callers replace either one, and
 * replacing the list does not rebuild a map that already exists.
 */
package com.quasator.thumbnailmaker.data;

import com.alibaba.fastjson.JSON;
import com.quasator.thumbnailmaker.bean.ShapeImageBean;
import com.quasator.thumbnailmaker.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShapeManager {

    private static final ShapeManager instance = new ShapeManager();

    public static ShapeManager getInstance() {
        return instance;
    }

    private ShapeManager() {
    }

    private List<ShapeImageBean> shapes;

    private Map<String, ShapeImageBean> shapesByFilename;

    /**
     * When two beans share a file name, the later one overwrites the earlier one in the map.
     */
    private void buildShapeMap() {
        shapesByFilename = new HashMap<>();
        for (ShapeImageBean bean : getShapes()) {
            shapesByFilename.put(bean.getFilename(), bean);
        }
        setShapeMap(shapesByFilename);
    }

    private void loadShapes() {
        String json = FileUtil.readAssetText("shape/shape.json");

        List<ShapeImageBean> beans = JSON.parseArray(json, ShapeImageBean.class);
        setShapes(beans);
    }

    public void setShapes(List<ShapeImageBean> shapes) {
        this.shapes = shapes;
    }

    public void setShapeMap(Map<String, ShapeImageBean> shapesByFilename) {
        this.shapesByFilename = shapesByFilename;
    }

    public List<ShapeImageBean> getShapes() {
        if (shapes == null) {
            loadShapes();
        }
        return shapes;
    }

    public Map<String, ShapeImageBean> getShapeMap() {
        if (shapesByFilename == null) {
            buildShapeMap();
        }
        return shapesByFilename;
    }

}
