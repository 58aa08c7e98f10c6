package com.branovik.casic.util;

import com.deepoove.poi.XWPFTemplate;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.io.ClassPathResource;

/**
 * Word export from the templates under classpath template/word/.
 */
public class WordUtils {

    private static final String TEMPLATE_PATH = "template/word/";

    /**
     * Renders template/word/&lt;templateName&gt;.docx with the map (poi-tl tags name its keys) and
     * sends it as the download &lt;fileName&gt;.docx.
     *
     * @param request      the current request
     * @param response     the response the document is written to
     * @param map          template data
     * @param templateName template file name without .docx
     * @param fileName     download name without .docx
     * @throws IOException when the template is missing or the response cannot be written
     */
    public static void exportMillCertificateWord(HttpServletRequest request, HttpServletResponse response, Map<String, Object> map,
                                                 String templateName, String fileName) throws IOException {
        try (InputStream in = new ClassPathResource(TEMPLATE_PATH + templateName + ".docx").getInputStream();
             XWPFTemplate template = XWPFTemplate.compile(in).render(map)) {
            String name = URLEncoder.encode(fileName + ".docx", "utf-8").replace("+", "%20");
            response.setCharacterEncoding("UTF-8");
            response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
            response.setHeader("Content-Disposition", "attachment;filename=" + name);
            OutputStream out = response.getOutputStream();
            template.write(out);
            out.flush();
        }
    }
}
