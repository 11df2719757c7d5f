/*
 * An empty class with no fields or methods.
 */
package com.vallenor.tbCnDic2018.database4july;

public class Second {
}
