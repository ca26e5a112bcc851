package tsou.lib.base;

import java.io.Serializable;

/**
 * The fields that every list item has. It travels in an Intent, so it is Serializable.
 */
public class TsouBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String logo;
	private String des;
	private String regtime;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getRegtime() {
		return regtime;
	}

	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}
}
