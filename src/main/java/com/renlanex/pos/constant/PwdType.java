package com.renlanex.pos.constant;

/**
 * An unset int field is 0, which matches both NO_NEED and NO_PWD.
 */
public interface PwdType {
    int NO_NEED = 0;//不需要输入密码
    int INIT = 1;//初始密码
    int HAS_PWD = 1;//有密码
    int NO_PWD = 0;//没密码
    int STANDARD = 2;//标准密码
}
