package com.branovik.base.conf;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for the platform's base configuration: MyBatis-Plus paging and Spring caching
 * (behind the platform's @Cacheable/@CacheEvict).
 */
@Configuration
@EnableCaching
public class BaseConfig {

    /**
     * Paging. H2 in Oracle mode rejects LIMIT, so pages use the Oracle 12c dialect
     * (OFFSET ? ROWS FETCH NEXT ? ROWS ONLY), which H2 accepts.
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.ORACLE_12C));
        return interceptor;
    }
}
