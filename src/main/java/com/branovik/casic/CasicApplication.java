/*
 * Boots the Spring Boot service, scanning components under every com.branovik package. It
 * registers MyBatis mappers from this project's dao package plus seven platform dao packages, and
 * mapper interfaces outside these packages are not registered.
 */
package com.branovik.casic;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 农情填报服务启动类：扫描本项目与平台的组件和Mapper
 */
@SpringBootApplication(scanBasePackages = "com.branovik")
@MapperScan({"com.branovik.casic.dao", "com.branovik.base.dao", "com.branovik.uc.dao", "com.branovik.bo.dao", "com.branovik.file.dao",
        "com.branovik.form.dao", "com.branovik.sys.dao", "com.branovik.portal.dao"})
public class CasicApplication {
    public static void main(String[] args) {
        SpringApplication.run(CasicApplication.class, args);
    }
}
