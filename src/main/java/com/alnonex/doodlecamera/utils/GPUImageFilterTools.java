/*
 * Maps one 0 to 100 slider value onto the parameter of whichever GPUImage filter an adjuster
 * wraps. It tests the filter's class in a fixed order and sets that class's single parameter
 * through a straight-line range. The adjuster keeps only the filter reference, so each adjust call
 * overwrites the last value on that same filter object. A filter of any other class is left as it
 * is.
 */
package com.alnonex.doodlecamera.utils;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public class GPUImageFilterTools {

    /**
     * Turns a 0 to 100 value into the filter's own parameter within the library's range, 50 giving
     * the neutral value; levels take it as the midtone gamma (100 neutral) and the vignette as
     * the distance where the darkening starts (75 and up leave the picture as it is).
     */
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        public void adjust(int percentage) {
            // Branches are tried top to bottom and the first instanceof match wins. The percentage
            // is not clamped, so 120 on contrast gives 2.4.
            if (filter instanceof GPUImageExposureFilter) {
                ((GPUImageExposureFilter) filter).setExposure(range(percentage, -10.0f, 10.0f));
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageSharpenFilter) {
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
            } else if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
            } else if (filter instanceof GPUImageLevelsFilter) {
                ((GPUImageLevelsFilter) filter).setMin(0.0f, range(percentage, 0.0f, 1.0f), 1.0f);
            } else if (filter instanceof GPUImageVignetteFilter) {
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0.0f, 1.0f));
            }
        }

        private static float range(int percentage, float start, float end) {
            // Straight-line map with start at 0 and end at 100. For example, exposure at 20 gives
            // 20 * 20 / 100 - 10 = -6, the value EditTest reads back, and contrast at 50 gives
            // 1.0.
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
