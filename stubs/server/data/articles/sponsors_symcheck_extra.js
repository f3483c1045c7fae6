
// Sponsored programs of the condition pages: program id to the attribution shown on the page.
window["sp-7001"] = {logo: image_server_url + "/sponsors/relief-co.png", type: "brought-to-you-by", displayName: "Relief Co."};
