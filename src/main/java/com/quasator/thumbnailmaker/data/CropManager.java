/*
 * Lazily builds and caches the crop presets: five entries, each pairing a label with a mipmap
 * icon, in the order added.
 */
package com.quasator.thumbnailmaker.data;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.bean.CropBean;

import java.util.ArrayList;
import java.util.List;

public class CropManager {

    private static final CropManager instance = new CropManager();

    public static CropManager getInstance() {
        return instance;
    }

    private CropManager() { }

    private List<CropBean> cropList;

    public void setCropList(List<CropBean> cropList) {
        this.cropList = cropList;
    }

    /**
     * Builds the list on the first call unless setCropList supplied one earlier; a list set later
     * replaces it.
     */
    public List<CropBean> getCropList() {
        if(cropList == null) {
            initCropList();
        }
        return cropList;
    }

    private void initCropList() {
        cropList = new ArrayList();
        cropList.add(new CropBean("Original", R.mipmap.icon_original));
        cropList.add(new CropBean("Freely", R.mipmap.icon_freely));
        cropList.add(new CropBean("1:1", R.mipmap.icon_square));
        cropList.add(new CropBean("16:9", R.mipmap.icon_rectangle));
        cropList.add(new CropBean("9:16", R.mipmap.icon_rectangle2));
        setCropList(cropList);
    }

}
