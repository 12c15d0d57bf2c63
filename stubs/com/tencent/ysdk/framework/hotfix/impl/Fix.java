// Stand-in for the game SDK's hot-fix marker class.
package com.tencent.ysdk.framework.hotfix.impl;

public class Fix {
}
