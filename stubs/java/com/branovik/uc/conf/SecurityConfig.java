package com.branovik.uc.conf;

import com.branovik.uc.dao.UserDao;
import com.branovik.uc.manager.RoleManager;
import com.branovik.uc.model.Role;
import com.branovik.uc.model.User;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

/**
 * Stand-in for the platform's sign-in: HTTP Basic against UC_USER (BCrypt passwords), stateless, every
 * request authenticated; the authorities are the user's role codes.
 */
@Configuration
public class SecurityConfig {

    @Bean
    public SecurityFilterChain securityFilterChain(HttpSecurity http) throws Exception {
        http.csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS).and()
                .authorizeRequests().anyRequest().authenticated().and()
                .httpBasic();
        return http.build();
    }

    @Bean
    public PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }

    @Bean
    public UserDetailsService userDetailsService(UserDao userDao, RoleManager roleManager) {
        return account -> {
            User user = userDao.getByAccount(account);
            if (user == null) {
                throw new UsernameNotFoundException(account);
            }
            return org.springframework.security.core.userdetails.User.withUsername(account).password(user.getPassword())
                    .authorities(roleManager.getListByUserId(user.getId()).stream().map(Role::getCode).toArray(String[]::new))
                    .build();
        };
    }
}
