package com.branovik.file.util;

import com.branovik.base.exception.BaseException;
import com.branovik.base.util.AppUtil;
import com.branovik.base.util.JsonUtil;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.manager.FileManager;
import com.deepoove.poi.data.PictureRenderData;
import com.fasterxml.jackson.databind.JsonNode;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's rich-text and picture helpers of Word printing (poi-tl).
 */
public class HtmlUtil {

    private static final Pattern TAG = Pattern.compile("<([a-zA-Z][a-zA-Z0-9]*)\\b[^>]*>");
    private static final Pattern BLOCK_END = Pattern.compile("(?i)<br\\s*/?>|</(p|div|li|tr|h[1-6])>");
    private static final List<String> IMAGE_TYPES = Arrays.asList("png", "jpg", "jpeg", "gif", "bmp");
    private static final int MAX_PICTURE_WIDTH = 200;

    /** Whether the text contains an HTML tag. */
    public static boolean isHtml(String text) {
        return text != null && TAG.matcher(text).find();
    }

    /**
     * A temporary .docx holding the text of the HTML, one paragraph per line (line breaks, paragraphs,
     * list items, table rows); the caller deletes it.
     */
    public static File getRichtextToDocx(String html) {
        String text = cn.hutool.http.HtmlUtil.unescape(cn.hutool.http.HtmlUtil.cleanHtmlTag(BLOCK_END.matcher(html).replaceAll("\n")));
        try (XWPFDocument doc = new XWPFDocument()) {
            for (String line : text.split("\n")) {
                doc.createParagraph().createRun().setText(line.trim());
            }
            File file = File.createTempFile("richtext", ".docx");
            try (OutputStream out = new FileOutputStream(file)) {
                doc.write(out);
            }
            return file;
        } catch (Exception e) {
            throw new BaseException("富文本转换失败", e);
        }
    }

    /**
     * A picture field (value: JSON array of {"fileId": ...} whose files are images) is printed in a
     * second poi-tl pass: the first pass writes the tag {{#key}} in its place, and twiceMap gets the
     * pictures, which SignaturePictureRenderPolicy renders. Any other value is left alone.
     */
    public static void printPicture(String key, String value, Map boMap, Map<String, Object> twiceMap) {
        if (!value.trim().startsWith("[")) {
            return;
        }
        List<PictureRenderData> pictures = new ArrayList<>();
        try {
            FileManager fileManager = AppUtil.getBean(FileManager.class);
            for (JsonNode item : JsonUtil.getMapper().readTree(value)) {
                DefaultFile file = fileManager.getById(item.path("fileId").asText());
                if (file != null && file.getExtensionName() != null && IMAGE_TYPES.contains(file.getExtensionName().toLowerCase())) {
                    pictures.add(picture(fileManager.getFileBytesById(file.getId()), file.getExtensionName()));
                }
            }
        } catch (Exception e) {
            return;
        }
        if (!pictures.isEmpty()) {
            boMap.put(key, "{{#" + key + "}}");
            twiceMap.put(key, pictures);
        }
    }

    /** The picture at its own size, narrowed to MAX_PICTURE_WIDTH. */
    private static PictureRenderData picture(byte[] bytes, String type) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        int width = image == null ? MAX_PICTURE_WIDTH : image.getWidth();
        int height = image == null ? MAX_PICTURE_WIDTH / 2 : image.getHeight();
        if (width > MAX_PICTURE_WIDTH) {
            height = height * MAX_PICTURE_WIDTH / width;
            width = MAX_PICTURE_WIDTH;
        }
        return new PictureRenderData(width, height, "picture." + type.toLowerCase(), bytes);
    }
}
