/*
 * A TsouBean that also holds price2, an address and a phone number as plain strings, each null
 * until set. The company and grid rows in ListsTest show these fields.
 */
package tsou.lib.bean;

import tsou.lib.base.TsouBean;

public class ImageListBean extends TsouBean {
	private static final long serialVersionUID = 1L;

	private String price2;
	private String address;
	private String tel;

	public String getPrice2() {
		return price2;
	}

	public void setPrice2(String price2) {
		this.price2 = price2;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
