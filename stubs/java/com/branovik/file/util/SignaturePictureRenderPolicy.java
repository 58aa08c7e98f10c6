package com.branovik.file.util;

import com.deepoove.poi.XWPFTemplate;
import com.deepoove.poi.data.PictureRenderData;
import com.deepoove.poi.exception.RenderException;
import com.deepoove.poi.policy.PictureRenderPolicy;
import com.deepoove.poi.policy.RenderPolicy;
import com.deepoove.poi.template.ElementTemplate;
import com.deepoove.poi.template.run.RunTemplate;
import org.apache.poi.xwpf.usermodel.XWPFRun;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in poi-tl policy of the second print pass (registered for '#'): puts the pictures that
 * HtmlUtil.printPicture collected (one PictureRenderData or a list) in place of the tag.
 */
public class SignaturePictureRenderPolicy implements RenderPolicy {

    @Override
    public void render(ElementTemplate eleTemplate, Object data, XWPFTemplate template) {
        XWPFRun run = ((RunTemplate) eleTemplate).getRun();
        run.setText("", 0);
        List<?> pictures = data instanceof List ? (List<?>) data : Collections.singletonList(data);
        try {
            for (Object picture : pictures) {
                if (picture instanceof PictureRenderData) {
                    PictureRenderPolicy.Helper.renderPicture(run, (PictureRenderData) picture);
                }
            }
        } catch (Exception e) {
            throw new RenderException("签名图片渲染失败: " + eleTemplate.getSource(), e);
        }
    }
}
