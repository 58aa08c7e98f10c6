/*
 * Before any method annotated with DownloadResponse runs, it scans the method's arguments for an
 * HttpServletResponse and presets download headers on it. These are UTF-8 encoding, a binary
 * content type, and CORS headers that let cross-origin scripts read Content-Disposition.
 */
package com.branovik.casic.aop;

import javax.servlet.http.HttpServletResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.stereotype.Component;

/**
 * 文件下载的一些响应头设置切面类
 *
 */
@Aspect
@Component
public class DownloadResponseAspect {
    @Pointcut("@annotation(com.branovik.casic.util.DownloadResponse)")
    public void pointCut() {

    }


    /**
     * The advice runs before the method body, so the annotated method can still add or override
     * headers, as the print endpoints do.
     */
    @Before("pointCut()")
    public void handleSetDownloadResponse(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        for (Object arg : args) {
            if (arg instanceof HttpServletResponse) {
                HttpServletResponse response = (HttpServletResponse) arg;
                // 文件下载
                response.setCharacterEncoding("UTF-8");
                response.setContentType("application/octet-stream");
                // 用于解决浏览器对响应头的限制
                response.setHeader("Access-Control-Expose-Headers", "Content-Disposition");
                response.setHeader("Access-Control-Allow-Origin", "*");

                // Only the first response argument is configured; any later one is left untouched.
                break;
            }
        }

    }
}
