package com.branovik.casic.util;

import freemarker.core.XMLOutputFormat;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Word export from the FreeMarker templates (Word 2003 XML) under classpath template/word/.
 */
public class WordUtils {

    private static final Configuration CONFIG = new Configuration(Configuration.VERSION_2_3_32);

    static {
        CONFIG.setClassForTemplateLoading(WordUtils.class, "/template/word/");
        CONFIG.setDefaultEncoding("UTF-8");
        // text values are XML-escaped; numbers print as they are (no grouping, no rounding)
        CONFIG.setOutputFormat(XMLOutputFormat.INSTANCE);
        CONFIG.setNumberFormat("computer");
        CONFIG.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
    }

    /**
     * Renders template/word/&lt;templateName&gt;.ftl with the map (pictures as Base64 strings) and
     * sends it as the download &lt;fileName&gt;.doc.
     *
     * @param request      the current request
     * @param response     the response the document is written to
     * @param map          template data
     * @param templateName template file name without .ftl
     * @param fileName     download name without .doc
     * @throws IOException when the template is missing or fails, or the response cannot be written
     */
    public static void exportWord(HttpServletRequest request, HttpServletResponse response, Map<String, Object> map,
                                  String templateName, String fileName) throws IOException {
        Template template = CONFIG.getTemplate(templateName + ".ftl");
        String name = URLEncoder.encode(fileName + ".doc", "utf-8").replace("+", "%20");
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/msword");
        response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
        response.setHeader("Content-Disposition", "attachment;filename=" + name);
        Writer out = new OutputStreamWriter(response.getOutputStream(), StandardCharsets.UTF_8);
        try {
            template.process(map, out);
        } catch (TemplateException e) {
            throw new IOException(e);
        }
        out.flush();
    }
}
